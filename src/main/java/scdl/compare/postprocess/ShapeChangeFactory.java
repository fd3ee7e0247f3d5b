/*
 * Builds ShapeChange extensions for diagram shapes, leaving labels out. Each change is of kind
 * CHANGE and records the diff and the target that DiagramUtil derives for the match. It is refined
 * by diffs on the shape refining feature that refine nothing else yet and come from the same side
 * as the change.
 */
package scdl.compare.postprocess;

import support.DiagramChangeFactory;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import net.dalvavo.emf.compare.diagram.DiagramUtil;
import net.dalvavo.emf.compare.diagram.extensions.ExtensionsFactory;
import net.dalvavo.emf.compare.diagram.extensions.ShapeChange;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.notation.SCDLLabel;
import net.dalvavo.scdl.notation.SCDLNotationPackage;
import net.dalvavo.scdl.notation.SCDLShape;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EObject;

public class ShapeChangeFactory extends DiagramChangeFactory<ShapeChange> {
	public boolean isShapeMatch(Match match) {
		EObject matchValue = CompareUtils.getMatchedValue(match);
		// Labels are ruled out even where they are also shapes.
		return matchValue instanceof SCDLShape && !(matchValue instanceof SCDLLabel);
	}

	protected Iterable<? extends Diff> refiningDiffs(final Match match) {
		return Iterables.filter(CompareUtils.getDiffs(match,
				SCDLNotationPackage.Literals.DIAGRAM_ELEMENT__ELEMENTS), new Predicate<Diff>() {
			public boolean apply(final Diff input) {
				// Only diffs that do not yet refine any other diff are taken.
				return ShapeChangeFactory.this.isRefiningFeature(input)
						&& input.getRefines().isEmpty();
			}
		});
	}

	protected ShapeChange createShapeChange() {
		return ExtensionsFactory.eINSTANCE.createShapeChange();
	}

	protected DifferenceKind getRelatedExtensionKind(Diff refining) {
		return DifferenceKind.CHANGE;
	}

	@Override
	protected void addDiffToChange(Match match, ShapeChange change, Diff diff) {
		change.setDiff(diff);

		change.setTarget(DiagramUtil.getTarget(match, diff));
	}

	protected void addRefiningDiff(ShapeChange change, DifferenceKind extensionKind, Diff diff) {
		// A diff from the other side of a three-way comparison is ignored, so a change groups only
		// diffs of its own side.
		if (diff.getSource() == change.getSource()) {
			change.getRefinedBy().add(diff);
		}
	}

	private boolean isRefiningFeature(Diff input) {
		return MatchUtil.getStructuralFeature(input) == SCDLPackage.Literals.SHAPE_REFINING_FEATURE;
	}

	@Override
	protected void setRefiningChanges(Diff extension, DifferenceKind extensionKind, Diff refining) {
		// The inherited hook is routed to addRefiningDiff, so the same-side check applies here
		// too.
		addRefiningDiff((ShapeChange) extension, extensionKind, refining);
	}

	@Override
	protected Diff createExtension() {
		return createShapeChange();
	}
}
