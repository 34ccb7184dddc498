/*
 * Describes a callable declaration for reflective inspection: its name, visibility, type
 * parameters, arguments and modifier flags, and the declarations it overrides. It adds operations
 * to test instances, invoke it and list overloads, and combines three supertypes while narrowing
 * superDeclarations to MemberInfo.
 */
package unnamed

import kotlin.reflect.KVisibility

public interface KCallableInfo<T> : MemberContainer, DeclarationElement, TypeClassifier {
    public val name: String?

    /**
     * 获取可见性修饰符。
     */
    public val visibility: KVisibility?

    /**
     * 获取类型参数列表（泛型参数）。
     */
    public val typeParameters: List<TypeParameterInfo>

    public val arguments: List<TypeInfo>

    public val parameterTypes: Collection<FunctionInfo<T>>

    override val superDeclarations: Collection<MemberInfo<*>>

    public val overriddenDeclarations: Collection<KCallableInfo<*>>

    public val isOpen: Boolean

    public val isFinal: Boolean

    public val isExternal: Boolean

    public val isSuspend: Boolean

    public val isInline: Boolean

    public val isInfix: Boolean

    public val isLateinit: Boolean

    public val isAbstract: Boolean

    public val description: String?

    public val isConst: Boolean

    @SinceKotlin("1.1")
    public fun isInstance(value: Any?): Boolean

    /**
     * The result type is nullable, so callers must handle a null return.
     */
    public fun call(): T?

    public fun overloads(): List<KCallableInfo<out T>>

    /**
     * These are redeclared to require value equality. Equal infos must return equal hash codes.
     */
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
