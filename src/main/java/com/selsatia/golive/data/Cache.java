package com.selsatia.golive.data;

public class Cache {
}
