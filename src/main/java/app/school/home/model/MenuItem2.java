package app.school.home.model;

/**
 * One menu tile: its title and drawable.
 */
public class MenuItem2 {
    public String title;
    public int image;

    public MenuItem2(String title, int image) {
        this.title = title;
        this.image = image;
    }
}
