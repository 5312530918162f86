package unnamed;

/**
 * The component handed to every binding. This program binds no custom adapters, so it holds none.
 */
public class BindingComponent {
}
