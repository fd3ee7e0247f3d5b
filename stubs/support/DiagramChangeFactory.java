// Stand-in for the maker's diagram change factory: one change per refining diff of a shape match.
package support;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;

public abstract class DiagramChangeFactory<T extends Diff> {

	public abstract boolean isShapeMatch(Match match);

	protected abstract Iterable<? extends Diff> refiningDiffs(Match match);

	protected abstract DifferenceKind getRelatedExtensionKind(Diff refining);

	protected abstract Diff createExtension();

	protected abstract void addDiffToChange(Match match, T change, Diff diff);

	protected abstract void setRefiningChanges(Diff extension, DifferenceKind extensionKind, Diff refining);

	@SuppressWarnings("unchecked")
	public void createChanges(Match match) {
		if (isShapeMatch(match)) {
			for (Diff diff : refiningDiffs(match)) {
				T change = (T) createExtension();
				change.setKind(getRelatedExtensionKind(diff));
				change.setSource(diff.getSource());
				addDiffToChange(match, change, diff);
				setRefiningChanges(change, change.getKind(), diff);
				match.getDifferences().add(change);
			}
		}
	}
}
