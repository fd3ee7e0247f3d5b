/*
 * Computes path-like identifiers for SCDL elements through a type switch. A package's id extends
 * its owner's id with "<ClassName>'name'", a model element's id extends its package's id with
 * "<ClassName>[id]", and the top safety concept gets a fixed tag. Architectures, interactions,
 * pairings, weights, comments and requirements tied to a system boundary interaction get the
 * marker value, which labelOf turns into null. When no parent id or own name/id is available, the
 * inherited switch case is used instead.
 */
package scdl.compare.postprocess;

import com.google.common.net.UrlEscapers;

import net.dalvavo.emf.common.ecore.EcoreUtils;
import net.dalvavo.scdl.Comment;
import net.dalvavo.scdl.Interaction;
import net.dalvavo.scdl.Requirement;
import net.dalvavo.scdl.RequirementGroupPairing;
import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.SCDLModelElement;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.SafetyArchitecture;
import net.dalvavo.scdl.SafetyConcept;
import net.dalvavo.scdl.SystemBoundaryInteraction;
import net.dalvavo.scdl.WeightAssignment;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.Switch;

public class ElementIdFunction extends AbstractIdFunction {

	/**
	 * The marker is built with new String, so no other string is this exact instance, not even a
	 * real label with the same text; labelOf compares it by reference.
	 */
	private static final String notApplicable = new String("[N/A]");

	private final Switch<String> labelSwitch = new IdSwitch();

	public String labelOf(EObject object) {
		if (object instanceof SCDLElement && !object.eIsProxy()) {
			String label = labelSwitch.doSwitch(object);
			// identity check against the marker instance
			if (label != notApplicable)
				return label;
		}
		return null;
	}

	private class IdSwitch extends SCDLModelSwitch<String> {

		@Override
		public String elementLabel(SCDLModelElement element) {
			// For example, package id "P" and an element of EClass X with id "R 1" give
			// "P/<X>[R%201]". The escaper also encodes '/', so an id or name cannot add path
			// levels.
			String parentId = getID(EcoreUtils.getAncestor(net.dalvavo.scdl.Package.class,
					element));
			if (parentId != null) {
				String elementId = element.getId();
				if (elementId != null)
					return parentId + "/" + this.classTag(element) + this.idSegment(elementId);
			}
			return super.elementLabel(element);
		}

		@Override
		public String packageLabel(net.dalvavo.scdl.Package pkg) {
			String parentId = getID(pkg.getOwner());
			if (parentId != null) {
				String pkgName = pkg.getName();
				if (pkgName != null)
					return parentId + "/" + this.classTag(pkg) + this.nameSegment(pkgName);
			}
			return super.packageLabel(pkg);
		}

		@Override
		public String conceptLabel(SafetyConcept concept) {
			return SafetyConceptLabelFunction.conceptText(concept);
		}

		@Override
		public String architectureLabel(SafetyArchitecture architecture) {
			return notApplicable;
		}

		@Override
		public String requirementLabel(Requirement requirement) {
			if (isBoundaryRequirement(requirement))
				return notApplicable;
			return super.requirementLabel(requirement);
		}

		@Override
		public String interactionLabel(Interaction interaction) {
			return notApplicable;
		}

		@Override
		public String pairingLabel(RequirementGroupPairing pairing) {
			return notApplicable;
		}

		@Override
		public String weightLabel(WeightAssignment weight) {
			return notApplicable;
		}

		@Override
		public String commentLabel(Comment comment) {
			return notApplicable;
		}

		private String classTag(EObject elem) {
			return "<" + elem.eClass().getName() + ">";
		}

		private String idSegment(String id) {
			return "[" + UrlEscapers.urlPathSegmentEscaper().escape(id) + "]";
		}

		private String nameSegment(String name) {
			return "'" + UrlEscapers.urlPathSegmentEscaper().escape(name) + "'";
		}
	}

	private boolean isBoundaryRequirement(Requirement requirement) {
		return this.hasBoundaryReference(requirement, SCDLPackage.Literals.BOUNDARY_INTERACTION__FIRST_REQUIREMENT)
				|| this.hasBoundaryReference(requirement, SCDLPackage.Literals.BOUNDARY_INTERACTION__SECOND_REQUIREMENT);
	}

	private boolean hasBoundaryReference(Requirement requirement, EReference reference) {
		// Among the system boundary interactions that ReferenceFinder reports for this reference,
		// one counts only if its own requirement is this same object.
		return ReferenceFinder.INSTANCE.find(requirement, reference, SystemBoundaryInteraction.class).anyMatch(interaction -> interaction.getRequirement() == requirement);
	}

	public Object apply(Object object) {
		return labelOf((EObject) object);
	}
}
