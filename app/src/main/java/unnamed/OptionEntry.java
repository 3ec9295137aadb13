package unnamed;

/** An option of a menu, handed to the menu's callback. */
public interface OptionEntry {
}
