package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

/**
 * Adds access to the backing Java class on top of KDeclarationContainer.
 */
interface d_2 : KDeclarationContainer {
    fun jClass(): Class<*>
}
