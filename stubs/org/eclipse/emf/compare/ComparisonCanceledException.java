// Stand-in for EMF Compare's ComparisonCanceledException: thrown when the monitor is cancelled.
package org.eclipse.emf.compare;

public class ComparisonCanceledException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
