package com.brimeto.hy.offline.upgrade

import com.brimeto.android.model.FdUiConfigTmpl
import com.brimeto.android.model.hy.OfflineItem

/**
 * The rules of the offline config sync: what one FDUI fetch means ([classify]), what to do with
 * the main and extra results together ([decide]) and how their items merge ([mergeItems]).
 */
internal object OfflineConfigSync {

    /** What one config fetch gave. */
    enum class KeyKind {
        /** A new template came back. */
        UPDATED,
        /** The md5 sent still matches: no body. */
        NOT_MODIFIED,
        /** The key has no config (any more). */
        MISSING,
        /** The request failed. */
        FAILED,
    }

    /** What the loader does with the main and extra results. */
    enum class DualDecision {
        SKIP,
        MERGE_BOTH,
        MERGE_MAIN_LOCAL_EXTRA,
        MERGE_MAIN_EMPTY_EXTRA,
        REFETCH_EXTRA,
        REFETCH_MAIN,
        REFETCH_MAIN_THEN_EMPTY,
    }

    /** The kind of one fetch from its response code and whether a template came with it. */
    fun classify(code: Int, hasTmpl: Boolean): KeyKind = when {
        hasTmpl -> KeyKind.UPDATED
        code == FdUiConfigTmpl.RES_CODE_NO_UPDATE -> KeyKind.NOT_MODIFIED
        code == FdUiConfigTmpl.RES_CODE_NO_DATA -> KeyKind.MISSING
        else -> KeyKind.FAILED
    }

    /**
     * Main decides whether anything changed; a merge always needs main's body, and extra's body
     * or its cached copy ([hasCachedExtra]).
     */
    fun decide(main: KeyKind, extra: KeyKind, hasCachedExtra: Boolean): DualDecision = when (main) {
        KeyKind.UPDATED -> when (extra) {
            KeyKind.UPDATED -> DualDecision.MERGE_BOTH
            KeyKind.NOT_MODIFIED ->
                if (hasCachedExtra) DualDecision.MERGE_MAIN_LOCAL_EXTRA else DualDecision.REFETCH_EXTRA
            KeyKind.MISSING -> DualDecision.MERGE_MAIN_EMPTY_EXTRA
            KeyKind.FAILED ->
                if (hasCachedExtra) DualDecision.MERGE_MAIN_LOCAL_EXTRA else DualDecision.SKIP
        }
        KeyKind.NOT_MODIFIED -> when (extra) {
            // Only extra changed: main's body is fetched again to merge with it.
            KeyKind.UPDATED -> DualDecision.REFETCH_MAIN
            // Extra was there before and is gone now: main alone is merged again.
            KeyKind.MISSING ->
                if (hasCachedExtra) DualDecision.REFETCH_MAIN_THEN_EMPTY else DualDecision.SKIP
            KeyKind.NOT_MODIFIED, KeyKind.FAILED -> DualDecision.SKIP
        }
        KeyKind.MISSING, KeyKind.FAILED -> DualDecision.SKIP
    }

    /** Main's items, then extra's items whose url main does not have. */
    fun mergeItems(main: List<OfflineItem>?, extra: List<OfflineItem>?): MutableList<OfflineItem> {
        val merged = ArrayList<OfflineItem>(main.orEmpty())
        val urls = merged.mapTo(HashSet()) { it.url }
        extra.orEmpty().forEach { item ->
            if (urls.add(item.url)) merged.add(item)
        }
        return merged
    }
}
