package unnamed;

/** The car image picker's selection, handed on to the screen's image action. */
final class ImageLambda implements UnaryCallback {
    private final UnaryCallback imageAction;

    ImageLambda(UnaryCallback imageAction, int id) {
        this.imageAction = imageAction;
    }

    @Override
    public Object invoke(Object image) {
        return imageAction.invoke(image);
    }
}
