// Stand-in for the Blueware/OneAPM agent's marker of instrumented classes (monitoring SDK, not served).
package com.blueware.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Instrumented {
}
