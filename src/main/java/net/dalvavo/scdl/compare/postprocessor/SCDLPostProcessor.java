/*
 * Adds factory-made differences to an EMF Compare comparison once the comparison is complete,
 * while the earlier post-processing phases do nothing. postComparison fills the factory collection
 * from the registry on first use and walks the diffs present at the start. For each factory that
 * handles a diff, it creates a new diff, attaches it to the match the factory names and queues a
 * deferred step. The queued steps run in creation order only after every new diff exists, and each
 * one fills in the required differences for its diff. Progress is reported through the monitor,
 * and the monitor can cancel the comparison.
 */
package net.dalvavo.scdl.compare.postprocessor;

import scdl.compare.postprocess.ChangeFactoryRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.ComparisonCanceledException;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.compare.postprocessor.IPostProcessor;
import org.eclipse.osgi.util.NLS;

public class SCDLPostProcessor implements IPostProcessor {
    /**
     * Null until the first postComparison call; after that the same factories are reused by later
     * comparisons on this instance.
     */
    private Collection<IChangeFactory> changeFactories;

    @Override
    public void postMatch(Comparison comparison, Monitor monitor) {
    }

    @Override
    public void postDiff(Comparison comparison, Monitor monitor) {
    }

    @Override
    public void postRequirements(Comparison comparison, Monitor monitor) {
    }

    @Override
    public void postEquivalences(Comparison comparison, Monitor monitor) {
    }

    @Override
    public void postConflicts(Comparison comparison, Monitor monitor) {
    }

    @Override
    public void postComparison(Comparison comparison, Monitor monitor) {
        if (changeFactories == null) {
            changeFactories = ChangeFactoryRegistry.createFactories().values();
        }
        List<Consumer<Comparison>> order = new ArrayList<>();
        List<Diff> initialDiffs = comparison.getDifferences();
        // The bound is fixed before the loop, so only the first max entries of the list are
        // visited.
        int max = initialDiffs.size();
        for (int i = 0; i < max; i++) {
            Diff diff = initialDiffs.get(i);
            collectFactoryChanges(diff, order);
            reportProgress(monitor, "Analyzing SCDL differences in diff {0} of {1}...", i + 1, max);
        }
        // Now, resolve in order of creation
        max = order.size();
        // Each queued step calls fillRequiredDifferences for one created diff, in the order the
        // diffs were created.
        for (int i = 0; i < max; i++) {
            order.get(i).accept(comparison);
            reportProgress(monitor, "Analyzing SCDL dependencies in diff {0} of {1}...", i + 1, max);
        }
    }

    /**
     * Each registered factory that handles the given diff is asked to create
     * its difference.
     * 
     * @param diff
     *            The initial diff.
     */
    private void collectFactoryChanges(Diff diff, List<Consumer<Comparison>> order) {
        for (IChangeFactory factory : changeFactories) {
            if (factory.handles(diff)) {
                Diff factoryDiff = factory.create(diff);
                // The created diff goes into the differences of the factory's parent match, not
                // into the match of the initial diff.
                factory.getParentMatch(diff).getDifferences().add(factoryDiff);
                // The lambda captures this factory and its diff, so requirements are filled later
                // against the full comparison.
                order.add(comparison -> factory.fillRequiredDifferences(comparison, factoryDiff));
            }
        }
    }

    private void reportProgress(Monitor monitor, String message, int progress, int max) {
        // Reports only on items 1, 101, 201 and so on; for max 250 that is three reports, and
        // cancellation is checked only at those points.
        if (progress % 100 == 1) {
            monitor.subTask(NLS.bind(message, progress, max));
            if (monitor.isCanceled()) {
                throw new ComparisonCanceledException();
            }
        }
    }
}
