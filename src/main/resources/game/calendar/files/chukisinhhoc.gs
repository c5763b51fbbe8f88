Trên vạch giữa: ngày thuận lợi; dưới vạch giữa: nên nghỉ ngơi.
Chu kì: sức khỏe 23, tình cảm 28, trí tuệ 33 ngày.