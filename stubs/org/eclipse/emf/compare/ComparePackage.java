// Stand-in for EMF Compare's model package: the Comparison, Match and Diff EClasses, built in code.
package org.eclipse.emf.compare;

import net.dalvavo.emf.common.ecore.StubPackage;

import org.eclipse.emf.ecore.EClass;

public class ComparePackage extends StubPackage {
	public static final ComparePackage eINSTANCE = new ComparePackage();

	private ComparePackage() {
		super("compare");
		// Unlike EMF Compare, no ReferenceChange EClass exists here, so a ReferenceChange reports
		// the Diff EClass.
		EClass comparison = eClass("Comparison", false), match = eClass("Match", false), diff = eClass("Diff", false);
		reference(comparison, "matches", match, true, true);
		reference(match, "submatches", match, true, true);
		opposites(reference(match, "differences", diff, true, true), reference(diff, "match", match, false, false));
		opposites(reference(diff, "refinedBy", diff, true, false), reference(diff, "refines", diff, true, false));
		opposites(reference(diff, "requires", diff, true, false), reference(diff, "requiredBy", diff, true, false));
	}
}
