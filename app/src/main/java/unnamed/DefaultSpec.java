/*
 * IntTripleBase subclass with a shared DEFAULT instance built from 0, 0 and 3. Its apply ignores
 * every argument except the builder and the element: it adds the element to the builder's
 * container as an ElementAction of kind 5, then finishes the builder.
 */
package unnamed;

public final class DefaultSpec extends IntTripleBase {
    public static final DefaultSpec DEFAULT = new DefaultSpec(0, 0, 3);

    @Override
    public final void apply(LayoutScope layoutScope, MeasureConstraints measureConstraints, ShapeBuilder shapeBuilder, Element element, DrawContext drawContext) {
        shapeBuilder.addElement(shapeBuilder.container, new ElementAction(5, element));
        // finish runs after the add, so the added element is part of what gets finished.
        shapeBuilder.finish();
    }

    public DefaultSpec(int genId, int classId, int contentId) {
        super(genId, classId, contentId);
    }
}
