// Stand-in for the maker's diagram compare context: carries the comparison to the factories.
package net.dalvavo.emf.compare.diagram;

import org.eclipse.emf.compare.Comparison;

public class CompareContext {
	public final Comparison comparison;

	public CompareContext(Comparison comparison) {
		this.comparison = comparison;
	}
}
