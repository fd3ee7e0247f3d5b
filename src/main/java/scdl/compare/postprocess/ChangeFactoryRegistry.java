/*
 * Builds the table that maps each difference extension class to the factory that creates it. The
 * key is whatever each factory reports from getExtensionKind.
 */
package scdl.compare.postprocess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;

public class ChangeFactoryRegistry {

	private ChangeFactoryRegistry() {
		// prevents instantiation
	}

	public static Map<Class<? extends Diff>, IChangeFactory> createFactories() {
		// LinkedHashMap keeps the registration order below for iteration. If two factories report
		// the same kind, the later put replaces the earlier one.
		Map<Class<? extends Diff>, IChangeFactory> map = new LinkedHashMap<Class<? extends Diff>, IChangeFactory>();
		List<IChangeFactory> factories = new ArrayList<IChangeFactory>();
		factories.add(new ContainmentChangeFactory());
		factories.add(new ModelChangeFactory());
		factories.add(new StereotypeChangeFactory());
		for (IChangeFactory factory : factories) {
			map.put(factory.getExtensionKind(), factory);
		}
		// Each call builds a new map and returns it as a read-only view.
		return Collections.unmodifiableMap(map);
	}
}
