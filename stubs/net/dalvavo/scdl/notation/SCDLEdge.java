// Stand-in for the maker's SCDL notation SCDLEdge.
package net.dalvavo.scdl.notation;

public class SCDLEdge extends SCDLDiagramElement {
}
