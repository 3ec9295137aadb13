package unnamed;

public interface Transformer {

  Object transform(Environment env, Continuation continuation);
}
