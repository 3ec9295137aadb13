/*
 * Adds one method, which turns a TransitionPair into a RequestResult.
 */
package unnamed;

public interface RequestHandler extends AnimationSpecBase {
   RequestResult handle(TransitionPair pair);
}
