// Stand-in for the maker's diagram compare post-processor: runs the change factories, then the diagram ones.
package net.dalvavo.emf.compare.diagram;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.compare.postprocessor.IPostProcessor;

import support.DiagramChangeFactory;

public class CompareDiagramPostProcessor implements IPostProcessor {

	public void postMatch(Comparison comparison, Monitor monitor) {
	}

	public void postDiff(Comparison comparison, Monitor monitor) {
	}

	public void postRequirements(Comparison comparison, Monitor monitor) {
	}

	public void postEquivalences(Comparison comparison, Monitor monitor) {
	}

	public void postConflicts(Comparison comparison, Monitor monitor) {
	}

	public void postComparison(Comparison comparison, Monitor monitor) {
		CompareContext context = new CompareContext(comparison);
		Collection<IChangeFactory> factories = getChangeFactories(context).values();
		List<Runnable> order = new ArrayList<>();
		for (Diff diff : comparison.getDifferences()) {
			for (IChangeFactory factory : factories) {
				if (factory.handles(diff)) {
					Diff extension = factory.create(diff);
					factory.getParentMatch(diff).getDifferences().add(extension);
					order.add(() -> factory.fillRequiredDifferences(comparison, extension));
				}
			}
		}
		order.forEach(Runnable::run);
		Set<DiagramChangeFactory> diagramFactories = getDiagramChangeFactories(context);
		for (Match diagramMatch : getDiagramMatches(comparison)) {
			List<Match> matches = Lists.newArrayList(Iterators.filter(diagramMatch.eAllContents(), Match.class));
			matches.add(0, diagramMatch);
			for (Match match : matches)
				for (DiagramChangeFactory factory : diagramFactories)
					factory.createChanges(match);
		}
	}

	protected Map<Class<? extends Diff>, IChangeFactory> getChangeFactories(CompareContext context) {
		return Collections.emptyMap();
	}

	protected Set<DiagramChangeFactory> getDiagramChangeFactories(CompareContext context) {
		return new HashSet<>();
	}

	protected Iterable<Match> getDiagramMatches(Comparison comparison) {
		return comparison.getMatches();
	}
}
