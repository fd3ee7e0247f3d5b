// Stand-in for the maker's SCDL notation SCDLKeywordLabel.
package net.dalvavo.scdl.notation;

public class SCDLKeywordLabel extends SCDLLabel {
}
