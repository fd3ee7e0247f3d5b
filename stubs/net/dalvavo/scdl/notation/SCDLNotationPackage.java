// Stand-in for the maker's SCDL notation package: the diagram EClasses, built in code.
package net.dalvavo.scdl.notation;

import net.dalvavo.emf.common.ecore.StubPackage;
import net.dalvavo.scdl.SCDLPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * Unlike a generated EMF package, it is built in its constructor and never put in
 * EPackage.Registry.
 */
public class SCDLNotationPackage extends StubPackage {
	public static final SCDLNotationPackage eINSTANCE = new SCDLNotationPackage();

	public interface Literals {
		EReference DIAGRAM_ELEMENT__ELEMENTS = eINSTANCE.feature("SCDLDiagramElement", "elements");
		EReference SHAPE_REFERENCE = eINSTANCE.feature("SCDLShape", "reference");
		// A keyword label shows its element's keyword.
		EReference LABEL_REFINEMENT = SCDLPackage.Literals.SHAPE_REFINING_FEATURE;
	}

	private SCDLNotationPackage() {
		super("notation");
		EClass scdlElement = (EClass) SCDLPackage.eINSTANCE.getEClassifier("SCDLElement");
		EClass element = eClass("SCDLDiagramElement", true), shape = eClass("SCDLShape", false, element);
		reference(element, "elements", scdlElement, true, false);
		reference(element, "children", element, true, true);
		reference(shape, "reference", scdlElement, false, false);
		eClass("SCDLDiagram", false, element);
		eClass("SCDLEdge", false, element);
		eClass("SCDLKeywordLabel", false, eClass("SCDLLabel", false, shape));
	}
}
