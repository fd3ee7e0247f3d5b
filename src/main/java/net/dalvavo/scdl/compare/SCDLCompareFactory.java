/*
 * Singleton that creates each SCDLDiff subtype with a plain constructor, giving the change
 * factories one shared creation point.
 */
package net.dalvavo.scdl.compare;

public class SCDLCompareFactory {
	public static final SCDLCompareFactory eINSTANCE = new SCDLCompareFactory();

	public StereotypeChange createStereotypeChange() {
		return new StereotypeChange();
	}

	public FeatureChange createFeatureChange() {
		return new FeatureChange();
	}

	public ModelChange createModelChange() {
		return new ModelChange();
	}
}
