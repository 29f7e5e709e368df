package app.school.home.model;

/**
 * One higher standard tile; it holds what a StandardItem holds.
 */
public class HssStandardItem extends StandardItem {

    public HssStandardItem(String standard, int image) {
        super(standard, image);
    }
}
