package com.selsatia.golive.data.model

class StubResponse
