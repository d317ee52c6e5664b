/*
 * Returns the FCM topics from FirebaseRepository as they are, with no filtering.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.FirebaseRepository
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetFcmTopicsUseCaseImpl @Inject constructor(
        private val firebaseRepository: FirebaseRepository
) : GetFcmTopicsUseCase {

    override fun getFcmTopics(): Single<List<String>> = firebaseRepository.getFcmTopics()
}
