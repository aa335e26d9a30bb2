/*
 * Checks Kotlin-style function and property-reference classes. A Lambda prints its generic
 * Function interface, and matchesArity compares an arity with a callable object. Property
 * references compare and hash by name, print a fixed text when reflection is absent and report an
 * owner class. MutableRef prints its value.
 */
package app.reflect;

import static org.junit.Assert.*;

import kotlin.jvm.functions.*;
import org.junit.Test;

public class ReflectTest {
    static class Fn extends Lambda implements Function0<Object> {
        /**
         * The arity given here is 1 although Fn implements Function0, and matchesArity(1, ...)
         * below still accepts it.
         */
        Fn() { super(1); }
        public Object invoke() { return null; }
    }

    static class Prop extends SingleArgReference {
        Prop(String n) { super(n, "s"); }
        public Object get(Object o) { return o + "!"; }
    }

    @Test
    public void jobs() {
        assertEquals("Function0<java.lang.Object>", new Fn().toString());
        assertTrue(Reflection.matchesArity(1, new Fn()));
        assertTrue(Reflection.matchesArity(0, (Function0) () -> null));
        assertTrue(Reflection.matchesArity(1, (Function1) o -> o));
        assertTrue(Reflection.matchesArity(2, (Function2) (a, b) -> a));
        // An arity of -1 accepts any kotlin.Function, but a String is not one.
        assertTrue(Reflection.matchesArity(-1, new kotlin.Function() { }));
        assertFalse(Reflection.matchesArity(-1, ""));
        Prop p = new Prop("size");
        assertEquals("a!", p.invoke("a"));
        assertEquals(new Prop("size"), p);
        assertEquals(new Prop("size").hashCode(), p.hashCode());
        // A different name ("n" against "size") makes the references unequal.
        assertNotEquals(new Prop("n"), p);
        assertEquals("property size (Kotlin reflection is not available)", p.toString());
        assertEquals(new NoReflectionClassReference(PropertyOwner.class), p.getOwnerClass());
        // Given String.class as owner, the reference wraps that class instead of PropertyOwner, so
        // the two owners differ.
        DeclarationContainer top = new PropertyReference(p, String.class, "n", "s", 3) {
            public KCallable computeReflected() { return this; }
        }.getOwnerClass();
        assertEquals("class java.lang.String (Kotlin reflection is not available)", top.toString());
        assertNotEquals(p.getOwnerClass(), top);
        MutableRef ref = new MutableRef();
        ref.value = 4;
        assertEquals("4", ref.toString());
    }
}
