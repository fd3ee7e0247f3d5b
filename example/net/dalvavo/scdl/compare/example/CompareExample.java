/*
 * Builds a full and a reduced version of a small SCDL model and diagram, then builds an EMF
 * Compare comparison between them by hand. The full version has concept C over package P, which
 * holds R1, R2, group G and architecture A, with annotation S under R1. It also has diagram D with
 * shape SH, keyword label KL and edge E; the copy lacks R2 and S. match pairs each full object
 * with its copy in a match tree and indexes it in matches, so diff can attach d1 to d6 to the
 * right match before postProcess runs both post-processors.
 */
package net.dalvavo.scdl.compare.example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.scdl.Package;
import net.dalvavo.scdl.Requirement;
import net.dalvavo.scdl.RequirementGroup;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.SafetyArchitecture;
import net.dalvavo.scdl.SafetyConcept;
import net.dalvavo.scdl.compare.postprocessor.SCDLPostProcessor;
import net.dalvavo.scdl.notation.SCDLDiagram;
import net.dalvavo.scdl.notation.SCDLEdge;
import net.dalvavo.scdl.notation.SCDLKeywordLabel;
import net.dalvavo.scdl.notation.SCDLNotationPackage;
import net.dalvavo.scdl.notation.SCDLShape;
import net.dalvavo.scdl.notation.compare.postprocessor.SCDLDiagramPostProcessor;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.util.EcoreUtil;

import scdl.compare.postprocess.ContainedElementIdFunction;
import scdl.compare.postprocess.ElementIdFunction;
import scdl.compare.postprocess.LabelFunction;
import scdl.compare.postprocess.SafetyConceptLabelFunction;

// Does the host's part: compares two versions of a small SCDL model and diagram, then post-processes them.
public class CompareExample {
	public final SafetyConcept c = new SafetyConcept();
	public final Package p = new Package();
	public final Requirement r1 = new Requirement(), r2 = new Requirement();
	public final RequirementGroup g = new RequirementGroup();
	public final SafetyArchitecture a = new SafetyArchitecture();
	/**
	 * S is a plain Ecore annotation, not an SCDL element, placed under R1.
	 */
	public final EObject s = EcoreFactory.eINSTANCE.createEAnnotation();
	public final SCDLDiagram d = new SCDLDiagram();
	public final SCDLShape sh = new SCDLShape();
	public final SCDLKeywordLabel kl = new SCDLKeywordLabel();
	public final SCDLEdge e = new SCDLEdge();
	public final Comparison comparison = new Comparison();
	/**
	 * Keyed by objects of the full version only; copies and unlisted objects have no entry.
	 */
	public final Map<EObject, Match> matches = new HashMap<>();
	/**
	 * d1 adds R2 to P, d2 adds it to G, d3 adds S to R1, d4 and d5 change R1's keyword and A's
	 * node, and d6 adds R2 to E.
	 */
	public final ReferenceChange d1, d2, d3, d4, d5, d6;

	// The full version holds R2 and S, the other does not; mirrored, the full version is the right one.
	public CompareExample(boolean mirrored) {
		p.setName("Safety Goals");
		r1.setId("R-1");
		r2.setId("R-2");
		g.setId("G");
		c.getContents().add(p);
		p.getContents().addAll(List.of(r1, r2, g, a));
		r1.getContents().add(s);
		g.getRequirements().addAll(List.of(r1, r2));
		sh.getElements().add(r1);
		sh.setReference(a);
		kl.getElements().add(r1);
		sh.getChildren().add(kl);
		e.getElements().addAll(List.of(g, r2));
		d.getChildren().addAll(List.of(sh, e));
		// Proxies are resolved, and with original references off, references to R2 are dropped
		// from the copies rather than pointing back at the full version.
		EcoreUtil.Copier copier = new EcoreUtil.Copier(true, false) {
			private static final long serialVersionUID = 1L;

			@Override
			public EObject copy(EObject object) {
				// Returning null keeps R2 and S out of the copy and out of the copier's map, so
				// their matches get a null side.
				return object == r2 || object == s ? null : super.copy(object);
			}
		};
		copier.copyAll(List.of(c, d));
		// Must follow copyAll, because references such as G to R1 and SH to A can only be
		// redirected to copies once every copy exists.
		copier.copyReferences();
		for (EObject root : List.of(c, d))
			match(comparison.getMatches(), root, copier.get(root), mirrored, copier);
		// Keyword and node are set after copying, so only the full version has them, as the CHANGE
		// diffs d4 and d5 describe.
		EObject keyword = EcoreFactory.eINSTANCE.createEObject();
		r1.setKeyword(keyword);
		a.setNode(r1);
		// ADD when the full version is on the left; mirrored, the same change reads as a DELETE.
		DifferenceKind kind = mirrored ? DifferenceKind.DELETE : DifferenceKind.ADD;
		EReference contents = SCDLPackage.eINSTANCE.feature("SCDLElement", "contents");
		d1 = diff(p, kind, contents, r2);
		d2 = diff(g, kind, SCDLPackage.Literals.CONTAINED_ELEMENT_REFERENCE, r2);
		d3 = diff(r1, kind, contents, s);
		d4 = diff(r1, DifferenceKind.CHANGE, SCDLPackage.Literals.SHAPE_REFINING_FEATURE, keyword);
		d5 = diff(a, DifferenceKind.CHANGE, SCDLPackage.Literals.NODE_REFERENCE, r1);
		d6 = diff(e, kind, SCDLNotationPackage.Literals.DIAGRAM_ELEMENT__ELEMENTS, r2);
	}

	private void match(EList<Match> parent, EObject full, EObject other, boolean mirrored, Map<EObject, EObject> copies) {
		Match match = new Match();
		match.setLeft(mirrored ? other : full);
		match.setRight(mirrored ? full : other);
		parent.add(match);
		matches.put(full, match);
		// Walks the full version's containment, so R2 and S also get matches, with a null copy
		// side.
		for (EObject child : full.eContents())
			match(match.getSubmatches(), child, copies.get(child), mirrored, copies);
	}

	// A LEFT diff of the given object's match.
	public ReferenceChange diff(EObject object, DifferenceKind kind, EReference reference, EObject value) {
		ReferenceChange diff = new ReferenceChange();
		diff.setKind(kind);
		diff.setSource(DifferenceSource.LEFT);
		diff.setReference(reference);
		diff.setValue(value);
		// Throws a NullPointerException if object is not a key of matches, for example a copy.
		matches.get(object).getDifferences().add(diff);
		return diff;
	}

	public void postProcess(Monitor monitor) {
		new SCDLPostProcessor().postComparison(comparison, monitor);
		new SCDLDiagramPostProcessor().postComparison(comparison, monitor);
	}

	public static void main(String[] args) {
		CompareExample example = new CompareExample(false);
		// The printing monitor echoes the post-processors' progress messages to standard output.
		example.postProcess(new BasicMonitor.Printing(System.out));
		// After post-processing the list holds the raw diffs and the extensions, and each
		// extension is followed by its refining diffs.
		for (Diff diff : example.comparison.getDifferences()) {
			System.out.println(describe(diff));
			for (Diff refining : diff.getRefinedBy())
				System.out.println("    refined by " + describe(refining));
		}
		System.out.println("ElementIdFunction(R1): " + new ElementIdFunction().apply(example.r1));
		System.out.println("SafetyConceptLabelFunction(C): " + new SafetyConceptLabelFunction().apply(example.c));
		System.out.println("ContainedElementIdFunction(S): " + new ContainedElementIdFunction().apply(example.s));
		System.out.println("LabelFunction(KL): " + new LabelFunction().apply(example.kl));
	}

	private static String describe(Diff diff) {
		// Only reference changes have a feature name; extensions print as class, kind and source.
		String feature = diff instanceof ReferenceChange ? " " + ((ReferenceChange) diff).getReference().getName() : "";
		return diff.getClass().getSimpleName() + " " + diff.getKind() + " " + diff.getSource() + feature;
	}
}
