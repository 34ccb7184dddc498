package unnamed;

/** How a page's title bar is drawn; a page that returns none has no title bar. */
public class TitleBarOptions {
}
