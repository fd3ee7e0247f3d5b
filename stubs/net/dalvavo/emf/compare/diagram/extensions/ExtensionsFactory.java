// Stand-in for the maker's diagram compare extensions factory.
package net.dalvavo.emf.compare.diagram.extensions;

public class ExtensionsFactory {
	public static final ExtensionsFactory eINSTANCE = new ExtensionsFactory();

	public ShapeChange createShapeChange() {
		return new ShapeChange();
	}
}
