package app.school.home.model;

/**
 * One standard tile: the label passed on as the "standard" extra, and its drawable.
 */
public class StandardItem {
    public String standard;
    public int image;

    public StandardItem(String standard, int image) {
        this.standard = standard;
        this.image = image;
    }
}
