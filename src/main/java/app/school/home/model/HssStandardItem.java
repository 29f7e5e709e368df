package app.school.home.model;

/**
 * One standard tile: the label passed on as the "standard" extra, and its drawable.
 */
public class HssStandardItem {
    public String standard;
    public int image;

    public HssStandardItem(String standard, int image) {
        this.standard = standard;
        this.image = image;
    }
}
