/*
 * Builds on DiscriminatedDiffFactory: the contained element serves as the discriminant, and the
 * raw diff alone refines the extension. For d1, which adds R2 to P's contents, the result is a
 * ModelChange of kind ADD with discriminant R2, refined only by d1.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.SCDLModelElement;
import net.dalvavo.scdl.compare.ModelChange;
import net.dalvavo.scdl.compare.SCDLCompareFactory;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;

// Makes a ModelChange of each containment ADD or DELETE of an SCDL model element.
public class ModelChangeFactory extends DiscriminatedDiffFactory {

	public Class<? extends Diff> getExtensionKind() {
		return ModelChange.class;
	}

	@Override
	protected Diff createExtension() {
		return SCDLCompareFactory.eINSTANCE.createModelChange();
	}

	@Override
	protected boolean isRelatedToAnExtensionAdd(ReferenceChange input) {
		return input.getKind() == DifferenceKind.ADD && isModelElementChange(input);
	}

	@Override
	protected boolean isRelatedToAnExtensionDelete(ReferenceChange input) {
		return input.getKind() == DifferenceKind.DELETE && isModelElementChange(input);
	}

	private boolean isModelElementChange(ReferenceChange input) {
		// Both tests are needed: d3 is also a containment ADD, but its value S is an Ecore
		// annotation, so it yields no ModelChange.
		return input.getReference().isContainment() && input.getValue() instanceof SCDLModelElement;
	}

	@Override
	protected EObject getDiscriminant(Diff input) {
		return ((ReferenceChange) input).getValue();
	}

	@Override
	protected void setRefiningChanges(Diff extension, DifferenceKind extensionKind, Diff refining) {
		extension.getRefinedBy().add(refining);
	}
}
