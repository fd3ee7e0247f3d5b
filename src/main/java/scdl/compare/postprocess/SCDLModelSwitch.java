/*
 * Switch over the SCDL model package that has one hook per element type plus the fallback
 * elementLabel, and every hook returns null until a subclass overrides it. doSwitch ignores the
 * classifier id and tests instanceof in a fixed order, so which hook a class reaches depends on
 * where it sits in that order, not on how specific it is.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.Comment;
import net.dalvavo.scdl.Interaction;
import net.dalvavo.scdl.Requirement;
import net.dalvavo.scdl.RequirementGroupPairing;
import net.dalvavo.scdl.SCDLModelElement;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.SafetyArchitecture;
import net.dalvavo.scdl.SafetyConcept;
import net.dalvavo.scdl.WeightAssignment;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

// A null from a specific case falls to the model element case, then to the default case.
public class SCDLModelSwitch<T> extends Switch<T> {

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == SCDLPackage.eINSTANCE;
	}

	@Override
	protected T doSwitch(int classifierID, EObject object) {
		T result = null;
		// The first matching type wins, so an object that is an instance of two listed types
		// reaches only the earlier hook; for example, architecture is checked before requirement.
		if (object instanceof SafetyArchitecture)
			result = architectureLabel((SafetyArchitecture) object);
		else if (object instanceof Requirement)
			result = requirementLabel((Requirement) object);
		else if (object instanceof Interaction)
			result = interactionLabel((Interaction) object);
		else if (object instanceof RequirementGroupPairing)
			result = pairingLabel((RequirementGroupPairing) object);
		else if (object instanceof WeightAssignment)
			result = weightLabel((WeightAssignment) object);
		else if (object instanceof Comment)
			result = commentLabel((Comment) object);
		else if (object instanceof net.dalvavo.scdl.Package)
			result = packageLabel((net.dalvavo.scdl.Package) object);
		else if (object instanceof SafetyConcept)
			result = conceptLabel((SafetyConcept) object);
		// Example: a Requirement whose requirementLabel gives null is tried again with
		// elementLabel if it is also an SCDLModelElement, and only then falls to defaultCase.
		if (result == null && object instanceof SCDLModelElement)
			result = elementLabel((SCDLModelElement) object);
		return result != null ? result : defaultCase(object);
	}

	/**
	 * Reached only when the type's own hook returned null, or when the object matches none of the
	 * listed types.
	 */
	public T elementLabel(SCDLModelElement element) {
		return null;
	}

	/**
	 * Written in full because nothing imports the SCDL Package, so the simple name Package would
	 * mean java.lang.Package.
	 */
	public T packageLabel(net.dalvavo.scdl.Package pkg) {
		return null;
	}

	public T conceptLabel(SafetyConcept concept) {
		return null;
	}

	public T architectureLabel(SafetyArchitecture architecture) {
		return null;
	}

	public T requirementLabel(Requirement requirement) {
		return null;
	}

	public T interactionLabel(Interaction interaction) {
		return null;
	}

	public T pairingLabel(RequirementGroupPairing pairing) {
		return null;
	}

	public T weightLabel(WeightAssignment weight) {
		return null;
	}

	public T commentLabel(Comment comment) {
		return null;
	}
}
