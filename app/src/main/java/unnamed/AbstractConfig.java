/*
 * Abstract ConfigBase subtype adding only a zero-valued default flag constant.
 */
package unnamed;

public abstract class AbstractConfig extends ConfigBase {

   public final static int DEFAULT_FLAG = 0;
}
