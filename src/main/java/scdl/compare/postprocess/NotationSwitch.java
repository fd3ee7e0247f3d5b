/*
 * Switch over the SCDL notation package that picks a hook by instanceof rather than by classifier
 * id. Edges go to edgeLabel and labels go to labelText, and both hooks return null until a
 * subclass overrides them.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.notation.SCDLEdge;
import net.dalvavo.scdl.notation.SCDLLabel;
import net.dalvavo.scdl.notation.SCDLNotationPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

// A null from a case falls to the default case.
public class NotationSwitch<T> extends Switch<T> {

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == SCDLNotationPackage.eINSTANCE;
	}

	@Override
	protected T doSwitch(int classifierID, EObject object) {
		T result = null;
		// Edges are tested first, so an object that is both an edge and a label reaches only
		// edgeLabel.
		if (object instanceof SCDLEdge)
			result = edgeLabel((SCDLEdge) object);
		else if (object instanceof SCDLLabel)
			result = labelText((SCDLLabel) object);
		return result != null ? result : defaultCase(object);
	}

	public T edgeLabel(SCDLEdge edge) {
		return null;
	}

	public T labelText(SCDLLabel label) {
		return null;
	}
}
