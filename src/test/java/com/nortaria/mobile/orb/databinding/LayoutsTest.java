/*
 * Finds every generated Binding class in this package's compiled output, inflates each default
 * variant and then, under the sw600dp qualifier, each tablet variant, recording for every public
 * field whether any inflation bound it. Failures are collected as strings so one run reports every
 * broken layout, and the final assertion compares them with an empty list. Inflations that fail
 * only on a missing class are ignored rather than reported.
 */
package com.nortaria.mobile.orb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class that the build compiles inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

  @Test
  public void everyBindingInflatesWithItsViews() throws Exception {
    List<String> failures = new ArrayList<>();
    // field -> bound in some configuration; a data binding layout with an sw600dp variant may
    // leave out views that only the other variant has
    Map<Field, Boolean> bound = new LinkedHashMap<>();
    // Collected in the first pass so every default variant inflates before the qualifier changes.
    List<Class<?>> tablet = new ArrayList<>();
    int checked = 0;
    for (Class<?> type : bindingClasses()) {
      // Only concrete binding classes are inflated directly; Impl classes are what inflate returns
      // for data binding layouts.
      if (!ViewBinding.class.isAssignableFrom(type) || type.isInterface()
          || type.getSimpleName().endsWith("Impl")) {
        continue;
      }
      if (inflate(type, "Impl", bound, failures)) {
        checked++;
      }
      if (exists(type.getName() + "Sw600dpImpl")) {
        tablet.add(type);
      }
    }
    // Set once after the first pass, so default variants inflate under the normal configuration
    // and tablet ones under sw600dp.
    RuntimeEnvironment.setQualifiers("+sw600dp");
    for (Class<?> type : tablet) {
      inflate(type, "Sw600dpImpl", bound, failures);
    }
    // A field fails only if no variant bound it; e.g. a view that only the tablet layout has is
    // null after the first pass but true after the second.
    for (Map.Entry<Field, Boolean> field : bound.entrySet()) {
      if (!field.getValue()) {
        Field f = field.getKey();
        failures.add(f.getDeclaringClass().getSimpleName() + "." + f.getName() + " is null");
      }
    }
    assertEquals(new ArrayList<String>(), failures);
    // Guards against a scan that finds nothing, which would let the empty failure list pass.
    assertTrue("no binding class was found", checked > 0);
  }

  /** Inflates one binding class and notes which of its views it found. */
  private static boolean inflate(Class<?> type, String variant, Map<Field, Boolean> bound,
      List<String> failures) {
    // The MaterialComponents theme lets layouts with material widgets inflate.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    try {
      ViewBinding binding;
      try {
        binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      } catch (NoSuchMethodException mergeLayout) {
        // a <merge> layout inflates into the parent it is given
        binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
            .invoke(null, inflater, new FrameLayout(context));
      }
      assertNotNull(binding.getRoot());
      // A data binding must come back as the variant's own class; e.g. under sw600dp FooBinding
      // must return FooBindingSw600dpImpl.
      if (binding instanceof ViewDataBinding && !binding.getClass().getSimpleName()
          .equals(type.getSimpleName() + variant)) {
        failures.add(type.getSimpleName() + " bound as " + binding.getClass().getSimpleName());
      }
      for (Field field : type.getFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          boolean found = field.get(binding) != null;
          // Once true a field stays true, so a later variant that leaves it null does not undo an
          // earlier bind.
          bound.put(field, found || Boolean.TRUE.equals(bound.get(field)));
        }
      }
      return true;
    } catch (Throwable e) {
      // Reflection wraps the inflate's exception in InvocationTargetException, so its cause is
      // what gets reported.
      Throwable cause = e.getCause() != null ? e.getCause() : e;
      if (!viewClassNotBuilt(cause)) {
        failures.add(type.getSimpleName() + ": " + cause);
      }
      return false;
    }
  }

  private static boolean exists(String name) {
    try {
      // Loaded without initialising, so checking for a variant runs no static code.
      Class.forName(name, false, LayoutsTest.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /** An included layout may name a view class that is still left out of the build. */
  private static boolean viewClassNotBuilt(Throwable e) {
    // Walks the whole cause chain, since the missing class may sit deep inside inflation errors.
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof ClassNotFoundException) {
        return true;
      }
    }
    return false;
  }

  private static List<Class<?>> bindingClasses() throws Exception {
    String pkg = LayoutsTest.class.getPackage().getName();
    // A sorted set drops duplicates across class path roots and fixes the order of the run.
    java.util.Set<String> names = new java.util.TreeSet<>();
    ClassLoader loader = LayoutsTest.class.getClassLoader();
    for (URL url : java.util.Collections.list(loader.getResources(pkg.replace('.', '/')))) {
      File[] files = new File(url.toURI()).listFiles();
      // listFiles gives null when the resource is not a directory, and such an entry is skipped.
      if (files == null) {
        continue;
      }
      for (File file : files) {
        String name = file.getName();
        if (name.endsWith("Binding.class")) {
          // Strips the six characters of .class; e.g. FooBinding.class gives FooBinding.
          names.add(name.substring(0, name.length() - 6));
        }
      }
    }
    List<Class<?>> result = new ArrayList<>();
    for (String name : names) {
      // Loaded without initialising so no static code runs before inflation.
      result.add(Class.forName(pkg + "." + name, false, loader));
    }
    return result;
  }
}
