/*
 * edgeId is the bare view id, and labelId appends the label's class to the id of its containing
 * view, for example <SCDLShape>[R-1]/<SCDLKeywordLabel> for KL.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.notation.SCDLDiagramElement;
import net.dalvavo.scdl.notation.SCDLEdge;
import net.dalvavo.scdl.notation.SCDLLabel;

// Ids of views: their class and the ids of the elements they show.
public abstract class NotationIdFunction extends AbstractIdFunction {

	protected String edgeId(SCDLEdge edge) {
		return viewId(edge);
	}

	protected String labelId(SCDLLabel label) {
		// The label's container must be a diagram element, or the cast fails.
		return viewId((SCDLDiagramElement) label.eContainer()) + "/<" + label.eClass().getName() + ">";
	}

	private String viewId(SCDLDiagramElement view) {
		StringBuilder id = new StringBuilder("<" + view.eClass().getName() + ">");
		// Each shown element adds its id in brackets, in list order; an element without an id adds
		// [null].
		for (SCDLElement element : view.getElements())
			id.append("[").append(getID(element)).append("]");
		return id.toString();
	}
}
