// Stand-in for the maker's diagram compare ShapeChange: a change of a shape, made of one diff.
package net.dalvavo.emf.compare.diagram.extensions;

import com.google.common.collect.Iterables;

import net.dalvavo.scdl.notation.SCDLDiagramElement;
import net.dalvavo.scdl.notation.SCDLLabel;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.ecore.EObject;

public class ShapeChange extends Diff {
	private Diff diff;
	private EObject target;

	public Diff getDiff() {
		return diff;
	}

	public void setDiff(Diff diff) {
		this.diff = diff;
	}

	public EObject getTarget() {
		return target;
	}

	public void setTarget(EObject target) {
		this.target = target;
	}

	public SCDLLabel getLabel() {
		if (target instanceof SCDLDiagramElement)
			return Iterables.getFirst(Iterables.filter(((SCDLDiagramElement) target).getChildren(), SCDLLabel.class), null);
		return null;
	}
}
