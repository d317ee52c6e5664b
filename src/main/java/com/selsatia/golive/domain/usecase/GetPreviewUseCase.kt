/*
 * Contract for getting the preview string for one content id.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Single

interface GetPreviewUseCase {

    fun getPreview(contentId: String): Single<String>
}
