/*
 * Runs only SCDLPostProcessor on CompareExample comparisons and checks the SCDLDiff extensions it
 * adds: their class, kind, discriminant, and refining and required diffs. It also checks the
 * post-processor's progress messages and its cancellation. run picks the extensions out of the
 * comparison's diffs, and only asserts that exactly one extension of a type exists before
 * returning it.
 */
package net.dalvavo.scdl.compare.postprocessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.compare.FeatureChange;
import net.dalvavo.scdl.compare.ModelChange;
import net.dalvavo.scdl.compare.SCDLDiff;
import net.dalvavo.scdl.compare.StereotypeChange;
import net.dalvavo.scdl.compare.example.CompareExample;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.compare.ComparisonCanceledException;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import scdl.compare.postprocess.SCDLDiffMerger;

class SCDLPostProcessorTest {
	private final List<String> subTasks = new ArrayList<>();
	/**
	 * Records every subtask name. All runs within one test share this monitor, so a cancel carries
	 * over to later runs.
	 */
	private final BasicMonitor monitor = new BasicMonitor() {
		@Override
		public void subTask(String name) {
			subTasks.add(name);
		}
	};

	private List<SCDLDiff> run(CompareExample example) {
		new SCDLPostProcessor().postComparison(example.comparison, monitor);
		return example.comparison.getDifferences().stream().filter(SCDLDiff.class::isInstance).map(SCDLDiff.class::cast)
				.collect(Collectors.toList());
	}

	private static <T extends SCDLDiff> T only(List<SCDLDiff> extensions, Class<T> type) {
		List<SCDLDiff> found = extensions.stream().filter(type::isInstance).collect(Collectors.toList());
		assertEquals(1, found.size(), type.getSimpleName());
		return type.cast(found.get(0));
	}

	@Test
	void groupsTheAddedRequirementAndExtensionObject() {
		CompareExample example = new CompareExample(false);
		// A LEFT diff on S's own match is expected to join the stereotype change after d3.
		ReferenceChange own = example.diff(example.s, DifferenceKind.ADD, EcorePackage.Literals.EANNOTATION__REFERENCES, example.g);
		// Its RIGHT twin is expected to stay out of the stereotype change.
		example.diff(example.s, DifferenceKind.ADD, EcorePackage.Literals.EANNOTATION__REFERENCES, example.a).setSource(DifferenceSource.RIGHT);
		List<SCDLDiff> extensions = run(example);
		FeatureChange feature = only(extensions, FeatureChange.class);
		assertEquals(DifferenceKind.ADD, feature.getKind());
		// The containment of R2 in P and its membership in G together make up the feature change.
		assertEquals(List.of(example.d1, example.d2), feature.getRefinedBy());
		ModelChange model = only(extensions, ModelChange.class);
		assertEquals(DifferenceKind.ADD, model.getKind());
		assertEquals(example.r2, model.getDiscriminant());
		// The model change holds only the containment diff, not the group diff.
		assertEquals(List.of(example.d1), model.getRefinedBy());
		StereotypeChange stereotype = only(extensions, StereotypeChange.class);
		assertEquals(DifferenceKind.ADD, stereotype.getKind());
		assertEquals(example.s, stereotype.getDiscriminant());
		assertEquals(List.of(example.d3, own), stereotype.getRefinedBy());
		SCDLDiffMerger merger = new SCDLDiffMerger();
		assertTrue(extensions.stream().allMatch(merger::isMergerFor));
		// The merger accepts every extension but not a raw diff.
		assertFalse(merger.isMergerFor(example.d1));
	}

	@Test
	void aFeatureChangeNeedsBothTheContainmentAndTheGroupDiff() {
		CompareExample groupOnly = new CompareExample(false);
		// With only d2, d4, d5 and d6 left, no extension at all is expected.
		EcoreUtil.remove(groupOnly.d1);
		EcoreUtil.remove(groupOnly.d3);
		assertEquals(List.of(), run(groupOnly));
		CompareExample containmentOnly = new CompareExample(false);
		// Without d2 the model change still appears, but the feature change does not.
		EcoreUtil.remove(containmentOnly.d2);
		List<SCDLDiff> extensions = run(containmentOnly);
		assertTrue(extensions.stream().noneMatch(FeatureChange.class::isInstance));
		only(extensions, ModelChange.class);
	}

	@Test
	void mirroredCaseDeletesButKeepsTheOwnerOfTheExtensionObject() {
		List<SCDLDiff> extensions = run(new CompareExample(true));
		// Mirrored, the feature and model changes become DELETE, while the stereotype change is a
		// CHANGE.
		assertEquals(DifferenceKind.DELETE, only(extensions, FeatureChange.class).getKind());
		assertEquals(DifferenceKind.DELETE, only(extensions, ModelChange.class).getKind());
		assertEquals(DifferenceKind.CHANGE, only(extensions, StereotypeChange.class).getKind());
	}

	@Test
	void anExtensionRequiresWhatItsRefiningDiffsRequire() {
		CompareExample example = new CompareExample(false);
		// d2 already refines the same feature change, so only d6 should carry over to the
		// extension's requires.
		example.d1.getRequires().addAll(List.of(example.d2, example.d6));
		assertEquals(List.of(example.d6), only(run(example), FeatureChange.class).getRequires());
	}

	@Test
	void reportsProgressEveryHundredDiffsAndStopsWhenCancelled() {
		CompareExample example = new CompareExample(false);
		// Tops the comparison up to 250 diffs with repeats of d5.
		for (int i = example.comparison.getDifferences().size(); i < 250; i++)
			example.diff(example.a, DifferenceKind.CHANGE, SCDLPackage.Literals.NODE_REFERENCE, example.r1);
		run(example);
		// Messages come at diffs 1, 101 and 201: one per hundred, counted from one.
		assertEquals(List.of("Analyzing SCDL differences in diff 1 of 250...", "Analyzing SCDL differences in diff 101 of 250...",
				"Analyzing SCDL differences in diff 201 of 250..."), subTasks.subList(0, 3));
		monitor.setCanceled(true);
		// A fresh example run with the cancelled monitor must throw instead of finishing.
		assertThrows(ComparisonCanceledException.class, () -> run(new CompareExample(false)));
	}
}
