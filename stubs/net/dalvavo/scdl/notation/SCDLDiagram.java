// Stand-in for the maker's SCDL notation SCDLDiagram.
package net.dalvavo.scdl.notation;

public class SCDLDiagram extends SCDLDiagramElement {
}
