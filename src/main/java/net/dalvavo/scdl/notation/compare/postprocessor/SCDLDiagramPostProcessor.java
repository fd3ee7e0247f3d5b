/*
 * Post-processes comparisons of SCDL diagrams on top of a generic diagram post-processor. After
 * the inherited postComparison, it scans the diffs for shape changes whose label is an SCDL
 * keyword label and that are refined by a label-refinement diff. For each such change, the
 * same-side node-reference diffs that CompareUtils.getDiffs returns for its match and the
 * shape-reference feature are added to its refiners. The class also supplies a notation diff
 * handler keyed by extension kind and adds a shape change factory to the inherited diagram
 * factories. Diagram matches are limited to those whose matched value is an SCDLDiagram.
 */
package net.dalvavo.scdl.notation.compare.postprocessor;

import scdl.compare.postprocess.CompareUtils;
import scdl.compare.postprocess.ComparisonMessages;
import scdl.compare.postprocess.ShapeChangeFactory;
import scdl.compare.postprocess.NotationDiffHandler;
import support.DiagramChangeFactory;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.emf.compare.diagram.CompareDiagramPostProcessor;
import net.dalvavo.emf.compare.diagram.CompareContext;
import net.dalvavo.emf.compare.diagram.extensions.ShapeChange;
import net.dalvavo.scdl.SCDLPackage;
import net.dalvavo.scdl.notation.SCDLDiagram;
import net.dalvavo.scdl.notation.SCDLKeywordLabel;
import net.dalvavo.scdl.notation.SCDLNotationPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.ComparisonCanceledException;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.compare.utils.EMFCompareJavaPredicates;
import org.eclipse.osgi.util.NLS;

public class SCDLDiagramPostProcessor extends CompareDiagramPostProcessor {

	@Override
    public void postComparison(Comparison comparison, Monitor monitor) {
		// The superclass runs first, so its processing of the comparison is finished before this
		// loop reads the diff list.
		super.postComparison(comparison, monitor);
        // handle ShapeChange diffs that are associated with scdl:Keywords
        EList<Diff> initialDiffs = comparison.getDifferences();
        // The size is read once, so only diffs present at this point are scanned.
        int max = initialDiffs.size();
        for (int i = 0; i < max; i++) {
            Diff initialDiff = initialDiffs.get(i);
            if (initialDiff instanceof ShapeChange) {
            	ShapeChange shapeChangeDiff = (ShapeChange) initialDiff;
            	// Collectors.toCollection uses getRefinedBy as the supplier, so matching diffs are
            	// appended to the shape change's existing refinedBy list rather than to a new
            	// list. Diffs from the other side are filtered out by comparing source.
            	if (shapeChangeDiff.getLabel() instanceof SCDLKeywordLabel
            			&& shapeChangeDiff.getRefinedBy().stream()
            			.anyMatch(EMFCompareJavaPredicates.onFeature(SCDLNotationPackage.Literals.LABEL_REFINEMENT))) {
            		// Diffs of the same side on the referenced element also refine the shape change
            		CompareUtils.getDiffs(initialDiff.getMatch(), SCDLNotationPackage.Literals.SHAPE_REFERENCE).stream()
            			.filter(refinedDiffCandidate -> refinedDiffCandidate.getSource() == initialDiff.getSource())
            			.filter(EMFCompareJavaPredicates.onFeature(SCDLPackage.Literals.NODE_REFERENCE))
            			.collect(Collectors.toCollection(initialDiff::getRefinedBy));
            	}
            }
            reportProgress(monitor, ComparisonMessages.SCDLDiagramPostProcessor_processComparison, i + 1, max);
        }
    }

	/**
	 * Keys each handler by its extension kind; if two handlers shared a kind, the later one would
	 * replace the earlier. The returned map is read-only and currently holds one entry.
	 */
	protected Map<Class<? extends Diff>, IChangeFactory> getChangeFactories(CompareContext context) {
		List<IChangeFactory> changeFactories = new ArrayList<>();
		changeFactories.add(new NotationDiffHandler());
		Map<Class<? extends Diff>, IChangeFactory> factories = new HashMap<>();
		for (IChangeFactory factory : changeFactories) {
			factories.put(factory.getExtensionKind(), factory);
		}
		return Collections.unmodifiableMap(factories);
	}
	
	@Override
	protected Set<DiagramChangeFactory> getDiagramChangeFactories(CompareContext context) {
		// The set from the superclass must be modifiable, or add would throw.
		Set<DiagramChangeFactory> changeFactories = super.getDiagramChangeFactories(context);
		changeFactories.add(new ShapeChangeFactory());
		return changeFactories;
	}

	protected Iterable<Match> getDiagramMatches(Comparison comparison) {
		// Iterables.filter returns a lazy view, so the predicate runs while the matches are
		// iterated, not here.
		return Iterables.filter(comparison.getMatches(), match -> CompareUtils.getMatchedValue(match) instanceof SCDLDiagram);
	}
    
    private void reportProgress(Monitor monitor, String message, int progress, int max) {
        // Reports on every hundredth item starting with the first. A cancelled monitor aborts the
        // comparison with ComparisonCanceledException only at those points.
        if (progress % 100 == 1) {
            monitor.subTask(NLS.bind(message, progress, max));
            if (monitor.isCanceled()) {
                throw new ComparisonCanceledException();
            }
        }
    }

}
