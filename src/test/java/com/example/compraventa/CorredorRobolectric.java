/*
 * Supplies a JUnit runner that builds each test method's Robolectric sandbox loader from the
 * default configuration and changes only which class names the sandbox loads itself.
 */
package com.example.compraventa;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that also loads sun.bob.* (the calendar stand-in in stubs/java) inside the
 * sandbox. Robolectric never acquires packages starting with "sun.", so without this the calendar
 * class is linked against the plain android classes and cuentaProductos fails with a LinkageError.
 */
public class CorredorRobolectric extends RobolectricTestRunner {

    public CorredorRobolectric(Class<?> clase) throws InitializationError {
        super(clase);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // The builder only exposes the default settings. Every field goes unchanged into an
        // anonymous subclass, so all other acquire and instrument rules stay as Robolectric set
        // them.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // The prefix test runs first, so sun.bob. names are acquired even where the
                // inherited rule would refuse them.
                return name.startsWith("sun.bob.") || super.shouldAcquire(name);
            }
        };
    }
}
