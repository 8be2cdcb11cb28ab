@file:OptIn(ExperimentalPagingApi::class)

package app.coroutines

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.RemoteMediator

/** Whether a paged list refreshes when it starts (paging's RemoteMediator.InitializeAction). */
typealias RefreshMode = RemoteMediator.InitializeAction

/** Where loaded pages go (paging's LoadType). */
typealias InsertMode = LoadType

/** A paged list's items, placeholders included (paging's PlaceholderPaddedList). */
typealias PageList = List<Any?>
