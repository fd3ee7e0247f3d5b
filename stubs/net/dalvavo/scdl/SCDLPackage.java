// Stand-in for the maker's SCDL metamodel package: its EClasses, built in code.
package net.dalvavo.scdl;

import net.dalvavo.emf.common.ecore.StubPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Unlike a generated EMF package, this one builds all its EClasses in its constructor and is never
 * put in EPackage.Registry, so code reaches it only through eINSTANCE, not by its nsURI.
 */
public class SCDLPackage extends StubPackage {
	public static final SCDLPackage eINSTANCE = new SCDLPackage();

	public interface Literals {
		EReference SHAPE_REFINING_FEATURE = eINSTANCE.feature("SCDLElement", "keyword");
		EReference NODE_REFERENCE = eINSTANCE.feature("SCDLElement", "node");
		EReference CONTAINED_ELEMENT_REFERENCE = eINSTANCE.feature("RequirementGroup", "requirements");
		EReference BOUNDARY_INTERACTION__FIRST_REQUIREMENT = eINSTANCE.feature("BoundaryInteraction", "firstRequirement");
		EReference BOUNDARY_INTERACTION__SECOND_REQUIREMENT = eINSTANCE.feature("BoundaryInteraction", "secondRequirement");
	}

	private SCDLPackage() {
		super("scdl");
		EClass element = eClass("SCDLElement", true), modelElement = eClass("SCDLModelElement", true, element);
		reference(element, "contents", EcorePackage.Literals.EOBJECT, true, true);
		reference(element, "keyword", EcorePackage.Literals.EOBJECT, false, false);
		reference(element, "node", element, false, false);
		attribute(modelElement, "id", true);
		EClass requirement = eClass("Requirement", false, modelElement);
		reference(eClass("RequirementGroup", false, modelElement), "requirements", requirement, true, false);
		EClass boundary = eClass("BoundaryInteraction", false, eClass("Interaction", false, modelElement));
		reference(boundary, "firstRequirement", requirement, false, false);
		reference(boundary, "secondRequirement", requirement, false, false);
		reference(eClass("SystemBoundaryInteraction", false, boundary), "requirement", requirement, false, false);
		for (String name : new String[] { "SafetyArchitecture", "RequirementGroupPairing", "WeightAssignment", "Comment" })
			eClass(name, false, modelElement);
		attribute(eClass("Package", false, element), "name", false);
		EClass concept = eClass("SafetyConcept", false, element);
		reference(concept, "parent", concept, false, false);
	}
}
