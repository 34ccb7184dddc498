/*
 * Callback telling which list position's button was clicked.
 */
package unnamed;

public interface ButtonClickListener {
    void onButtonClick(int position);
}
