// Stand-in for the maker's SCDL notation SCDLShape: a view that references one SCDL element.
package net.dalvavo.scdl.notation;

import net.dalvavo.scdl.SCDLElement;

public class SCDLShape extends SCDLDiagramElement {

	public void setReference(SCDLElement reference) {
		set("reference", reference);
	}
}
