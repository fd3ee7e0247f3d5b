package scdl.compare.postprocess;

import net.dalvavo.scdl.compare.SCDLDiff;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.ecore.EObject;

/**
 * Extension of {@link BaseChangeFactory} that attaches a discriminant {@link EObject} to the resulting
 * {@link SCDLDiff} differences.
 */
public abstract class DiscriminatedDiffFactory extends BaseChangeFactory {

	@Override
	public Diff create(Diff input) {
		Diff result = super.create(input);
		// The discriminant is computed only when the superclass actually produced an SCDLDiff.
		// Other results pass through unchanged.
		if (result instanceof SCDLDiff) {
			((SCDLDiff) result).setDiscriminant(getDiscriminant(input));
		}
		return result;
	}

	/**
	 * Returns a discriminating {@link EObject} for the given difference.
	 * 
	 * @param input
	 *            Input {@link Diff}
	 * @return The discriminating {@link EObject}
	 */
	protected abstract EObject getDiscriminant(Diff input);

}
