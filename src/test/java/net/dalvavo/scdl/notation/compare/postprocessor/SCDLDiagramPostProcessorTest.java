/*
 * Checks SCDLDiagramPostProcessor through CompareExample.postProcess, so the model pass has
 * already run. Tests read the non-reference-change diffs left on one view's match. They cover the
 * ShapeChange on SH, which groups R1's keyword change with A's node change, and the extension on
 * edge E. They also check which side and which labels limit the grouping, and cover progress and
 * cancellation.
 */
package net.dalvavo.scdl.notation.compare.postprocessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.emf.compare.diagram.extensions.ShapeChange;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.compare.FeatureChange;
import net.dalvavo.scdl.compare.example.CompareExample;
import net.dalvavo.scdl.notation.SCDLLabel;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.compare.ComparisonCanceledException;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

class SCDLDiagramPostProcessorTest {
	private final List<String> subTasks = new ArrayList<>();
	private final BasicMonitor monitor = new BasicMonitor() {
		@Override
		public void subTask(String name) {
			subTasks.add(name);
		}
	};

	// The extensions that post-processing adds to the given object's match.
	private static List<Diff> added(CompareExample example, EObject object) {
		// Copied so that removeIf leaves the match's own list untouched.
		List<Diff> added = new ArrayList<>(example.matches.get(object).getDifferences());
		// Every hand-made diff is a ReferenceChange, so only extensions remain.
		added.removeIf(ReferenceChange.class::isInstance);
		return added;
	}

	private ShapeChange shapeChange(CompareExample example) {
		example.postProcess(monitor);
		List<Diff> added = added(example, example.sh);
		assertEquals(1, added.size());
		return (ShapeChange) added.get(0);
	}

	@Test
	void refinesTheKeywordShapeChangeByTheNodeDiff() {
		CompareExample example = new CompareExample(false);
		ShapeChange change = shapeChange(example);
		assertEquals(DifferenceKind.CHANGE, change.getKind());
		assertEquals(DifferenceSource.LEFT, change.getSource());
		// The keyword change d4 on R1 is the shape change's main diff, with SH as its target and
		// KL as its label.
		assertSame(example.d4, change.getDiff());
		assertSame(example.sh, change.getTarget());
		assertSame(example.kl, change.getLabel());
		assertEquals(List.of(example.d4, example.d5), change.getRefinedBy());
		// KL gets no extension of its own, while E gets a FeatureChange of kind ADD refined by d6.
		assertEquals(List.of(), added(example, example.kl));
		assertEquals(1, added(example, example.e).size());
		Diff feature = added(example, example.e).get(0);
		assertEquals(List.of(FeatureChange.class, DifferenceKind.ADD, List.of(example.d6)),
				List.of(feature.getClass(), feature.getKind(), feature.getRefinedBy()));
	}

	@Test
	void onlyNodeDiffsOfTheSameSideUnderAKeywordLabelRefineIt() {
		CompareExample rightNode = new CompareExample(false);
		rightNode.d5.setSource(DifferenceSource.RIGHT);
		// With d5 on the RIGHT, only d4 remains as a refinement.
		assertEquals(List.of(rightNode.d4), shapeChange(rightNode).getRefinedBy());
		CompareExample plainLabel = new CompareExample(false);
		// A plain label placed first among SH's children is expected to stop d5 from refining the
		// shape change.
		plainLabel.sh.getChildren().add(0, new SCDLLabel());
		assertEquals(List.of(plainLabel.d4), shapeChange(plainLabel).getRefinedBy());
	}

	@Test
	void aLostEdgeElementIsRefinedByItsOwnDeleteDiffs() {
		CompareExample example = new CompareExample(true);
		// A LEFT node unset on R2's match; R2 exists only in the full version, which is on the
		// right when mirrored.
		ReferenceChange unset = example.diff(example.r2, DifferenceKind.CHANGE, SCDLPackage.Literals.NODE_REFERENCE, null);
		example.diff(example.r2, DifferenceKind.CHANGE, SCDLPackage.Literals.NODE_REFERENCE, null).setSource(DifferenceSource.RIGHT);
		example.postProcess(monitor);
		Diff feature = added(example, example.e).get(0);
		assertEquals(DifferenceKind.DELETE, feature.getKind());
		// The edge's DELETE extension is refined by that unset alone, not by its RIGHT twin or by
		// d6.
		assertEquals(List.of(unset), feature.getRefinedBy());
	}

	@Test
	void reportsProgressFromTheMessagesAndStopsWhenCancelled() {
		new CompareExample(false).postProcess(monitor);
		// The diagram pass runs after the model pass, so its message is the last one recorded.
		assertEquals("Analyzing diagram differences in diff 1 of 11...", subTasks.get(subTasks.size() - 1));
		monitor.setCanceled(true);
		// The diagram pass, run on its own with an already-cancelled monitor, must throw.
		assertThrows(ComparisonCanceledException.class, () -> new SCDLDiagramPostProcessor().postComparison(new CompareExample(false).comparison, monitor));
	}
}
