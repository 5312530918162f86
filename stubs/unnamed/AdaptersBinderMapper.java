/*
 * Stand-in for the binder mapper of a data-binding module that is not part of this program.
 */
package unnamed;

public class AdaptersBinderMapper extends ModuleBinderMapper {
}
