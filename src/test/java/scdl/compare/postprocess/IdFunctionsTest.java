/*
 * Checks the id and label functions against expected strings and nulls on a CompareExample. JUnit
 * builds a new test instance for each method, so each test edits its own model.
 */
package scdl.compare.postprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.dalvavo.scdl.Comment;
import net.dalvavo.scdl.Interaction;
import net.dalvavo.scdl.Requirement;
import net.dalvavo.scdl.RequirementGroupPairing;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.SafetyConcept;
import net.dalvavo.scdl.SystemBoundaryInteraction;
import net.dalvavo.scdl.WeightAssignment;
import net.dalvavo.scdl.compare.example.CompareExample;
import net.dalvavo.scdl.notation.SCDLEdge;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.InternalEObject;
import org.junit.jupiter.api.Test;

class IdFunctionsTest {
	private final CompareExample model = new CompareExample(false);

	@Test
	void elementIdsFollowTheTopConceptAndPackage() {
		ElementIdFunction function = new ElementIdFunction();
		// Ids are paths from the top concept: the package appears by its quoted name with the
		// space escaped, and the requirement by its id in brackets.
		assertEquals("<TopConcept>", function.apply(model.c));
		assertEquals("<TopConcept>/<Package>'Safety%20Goals'", function.apply(model.p));
		assertEquals("<TopConcept>/<Package>'Safety%20Goals'/<Requirement>[R-1]", function.apply(model.r1));
	}

	@Test
	void onlyTheTopConceptHasAConceptLabel() {
		SafetyConceptLabelFunction function = new SafetyConceptLabelFunction();
		assertEquals("<TopConcept>", function.apply(model.c));
		// A concept with a parent, and anything that is not a concept, get no concept label.
		assertNull(function.apply(subConcept()));
		assertNull(function.apply(model.r1));
	}

	private SafetyConcept subConcept() {
		SafetyConcept sub = new SafetyConcept();
		sub.setParent(model.c);
		model.c.getContents().add(sub);
		return sub;
	}

	@Test
	void elementIdsLeaveOutBoundaryRequirementsOtherKindsAndSubConcepts() {
		SystemBoundaryInteraction boundary = new SystemBoundaryInteraction();
		// R2 becomes both the boundary's first requirement and its requirement.
		boundary.eSet(SCDLPackage.Literals.BOUNDARY_INTERACTION__FIRST_REQUIREMENT, model.r2);
		boundary.setRequirement(model.r2);
		// A Requirement that is a proxy into another resource.
		Requirement proxy = new Requirement();
		((InternalEObject) proxy).eSetProxyURI(URI.createURI("other#R-3"));
		List<EObject> others = List.of(new Interaction(), new Comment(), new WeightAssignment(), new RequirementGroupPairing());
		model.p.getContents().addAll(others);
		model.p.getContents().addAll(List.of(boundary, proxy));
		ElementIdFunction function = new ElementIdFunction();
		// Every object is expected to give null: R2 once a boundary interaction points at it, A,
		// the boundary, the sub-concept, the proxy and the annotation S.
		for (EObject object : List.of(model.r2, model.a, boundary, subConcept(), proxy, model.s))
			assertNull(function.apply(object), object.eClass().getName());
		others.forEach(object -> assertNull(function.apply(object)));
	}

	@Test
	void containedElementIdsCountSiblingsOfTheSameClass() {
		EObject second = EcoreFactory.eINSTANCE.createEAnnotation();
		// R1 already holds S, an annotation, so second is the annotation at index 1; the plain
		// EObject between them has another class and is not counted.
		model.r1.getContents().addAll(List.of(EcoreFactory.eINSTANCE.createEObject(), second));
		// Expected: R1's id, then the escaped URI of the object's class, then its index among
		// siblings of that class.
		assertEquals("R-1/<http:%2F%2Fwww.eclipse.org%2Femf%2F2002%2FEcore%23%2F%2FEAnnotation>.1",
				new ContainedElementIdFunction().apply(second));
	}

	@Test
	void labelsOfEdgesAndLabelsNameTheirElements() {
		LabelFunction function = new LabelFunction();
		SCDLEdge groupOnly = new SCDLEdge();
		groupOnly.getElements().add(model.g);
		// E now shows G and R1 instead of R2.
		model.e.getElements().set(1, model.r1);
		assertEquals("<SCDLEdge>[G][R-1]", function.apply(model.e));
		// An edge showing only G, and the diagram itself, are expected to get no label.
		assertNull(function.apply(groupOnly));
		assertEquals("<SCDLShape>[R-1]/<SCDLKeywordLabel>", function.apply(model.kl));
		assertNull(function.apply(model.d));
	}
}
